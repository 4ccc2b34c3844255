-- Tables of the aheevaccs database that the schedule beans read,
-- with just the columns that their SQL names.

-- agents; wfm_agt_history.agent_dbid matches login_id, the other tables' agent_dbid matches dbid
CREATE TABLE IF NOT EXISTS cfg_person (
    dbid INT PRIMARY KEY,
    first_name VARCHAR(64),
    last_name VARCHAR(64),
    login_id VARCHAR(64),
    agent_group_dbid INT,
    state INT
);

CREATE TABLE IF NOT EXISTS wfm_agt_history (
    agent_dbid VARCHAR(64),
    start_date DATETIME
);

CREATE TABLE IF NOT EXISTS wfm_team (
    dbid INT PRIMARY KEY,
    team_name VARCHAR(64),
    team_leader VARCHAR(64),
    tenant_dbid INT
);

CREATE TABLE IF NOT EXISTS wfm_team_agents (
    team_dbid INT,
    agent_dbid INT
);

-- published schedule: one row an activity
CREATE TABLE IF NOT EXISTS wfm_details (
    agent_dbid INT,
    agent_group_dbid INT,
    start_time DATETIME,
    end_time DATETIME,
    activity_type VARCHAR(32),
    details VARCHAR(64),
    status VARCHAR(16)
);

-- temporary schedule: open shifts (assigned 0) and assigned ones (assigned 1)
CREATE TABLE IF NOT EXISTS wfm_tmp_schedule (
    dbid INT AUTO_INCREMENT PRIMARY KEY,
    agent_dbid INT,
    agent_group_dbid INT,
    earliest_start DATETIME,
    latest_stop DATETIME,
    assigned CHAR(1),
    outsourcer VARCHAR(64),
    PBRK1_START DATETIME,
    PBRK1_END DATETIME,
    PBRK2_START DATETIME,
    PBRK2_END DATETIME,
    UBRK1_START DATETIME,
    UBRK1_END DATETIME
);

CREATE TABLE IF NOT EXISTS wfm_global_parameters (
    dbid INT PRIMARY KEY,
    param_name VARCHAR(64),
    value VARCHAR(255),
    type VARCHAR(32)
);
