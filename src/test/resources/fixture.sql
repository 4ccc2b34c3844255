-- Group 10, team 100, the week of Sunday 12/06/2026 and the week before it;
-- agent 3 is inactive; groups 34 and 79 are those of ScheduleStJohn;
-- agent 2's Friday of 2025 lies outside any week asked for.
DELETE FROM cfg_person;
DELETE FROM wfm_agt_history;
DELETE FROM wfm_team;
DELETE FROM wfm_team_agents;
DELETE FROM wfm_details;
DELETE FROM wfm_tmp_schedule;
DELETE FROM wfm_global_parameters;
INSERT INTO cfg_person VALUES (1, 'Ann', 'Archer', 'a1', 10, 1), (2, 'Bob', 'Baker', 'b2', 10, 1), (3, 'Cid', 'Cole', 'c3', 10, 0);
INSERT INTO wfm_agt_history VALUES ('a1', '2026-01-01'), ('b2', '2026-02-01'), ('c3', '2026-03-01');
INSERT INTO wfm_team VALUES (100, 'Alpha', 'Ann', 1);
INSERT INTO wfm_team_agents VALUES (100, 1), (100, 2);
INSERT INTO wfm_global_parameters VALUES (1, 'week_start', 'Sunday', 'string');
INSERT INTO wfm_details VALUES
 (1, 10, '2026-12-04 09:00', '2026-12-04 17:00', 'WORK', 'Calls', '1'),
 (1, 10, '2026-12-05 09:00', '2026-12-05 17:00', 'WORK', 'Calls', '1'),
 (2, 10, '2026-12-04 08:00', '2026-12-04 16:00', 'WORK', 'Calls', '1'),
 (1, 10, '2026-12-07 09:00', '2026-12-07 17:00', 'WORK', 'Calls', '1'),
 (1, 10, '2026-12-07 12:00', '2026-12-07 13:00', 'BREAK/MEAL', 'Lunch', '1'),
 (1, 10, '2026-12-08 09:00', '2026-12-08 17:00', 'WORK', 'Calls', '2'),
 (2, 10, '2026-12-07 08:00', '2026-12-07 16:00', 'WORK', 'Calls', '1'),
 (2, 10, '2026-12-07 10:00', '2026-12-07 10:15', 'BREAK/MEAL', 'Coffee', '1'),
 (3, 10, '2026-12-09 18:00', '2026-12-09 18:30', 'WORK', 'Calls', '1');
INSERT INTO wfm_tmp_schedule (agent_dbid, agent_group_dbid, earliest_start, latest_stop, assigned, outsourcer, UBRK1_START, UBRK1_END) VALUES
 (2, 10, '2026-12-05 08:00', '2026-12-05 16:00', '1', '', NULL, NULL),
 (2, 10, '2025-12-05 08:00', '2025-12-05 16:00', '1', '', NULL, NULL),
 (1, 10, '2026-12-11 07:00', '2026-12-11 15:00', '1', '', NULL, NULL),
 (2, 10, '2026-12-09 10:00', '2026-12-09 18:00', '1', '', '2026-12-09 12:00', '2026-12-09 12:30'),
 (2, 10, '2026-12-10 10:00', '2026-12-10 18:00', '1', '', NULL, NULL),
 (NULL, 10, '2026-12-07 09:00', '2026-12-07 17:00', '0', '', NULL, NULL),
 (NULL, 10, '2026-12-08 09:00', '2026-12-08 17:00', '0', '', NULL, NULL),
 (NULL, 10, '2026-12-08 06:00', '2026-12-08 10:30', '0', '', NULL, NULL),
 (NULL, 34, '2026-12-07 08:00', '2026-12-07 12:00', '0', '', NULL, NULL),
 (1, 79, '2026-12-09 13:00', '2026-12-09 21:00', '1', '', NULL, NULL);
