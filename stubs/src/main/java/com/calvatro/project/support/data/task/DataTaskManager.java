// Stand-in for the vendor's DataTaskManager: keeps data tasks in table data_task (schema in
// db/data-task.sql) with plain JDBC, and fills in who/where a new task runs for.
package com.calvatro.project.support.data.task;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.project.support.session.SessionHelper;

import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Component;

@Component("dataTaskManager")
public class DataTaskManager implements IDataTaskWrite {

    private static final Logger logger = LogUtils.getLogger(DataTaskManager.class);

    /** pool written on the tasks this program creates */
    public static final String POOL = "finance";

    private static final String INSERT_SQL = "INSERT INTO data_task (type, status, task_type, file_name, file_path, pool,"
            + " total_count, success_count, failed_count, error_message, failed_rows, start_time, end_time, company_id,"
            + " create_userid, create_username, server_ip, is_deleted) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    private static final String UPDATE_SQL = "UPDATE data_task SET type = ?, status = ?, task_type = ?, file_name = ?,"
            + " file_path = ?, pool = ?, total_count = ?, success_count = ?, failed_count = ?, error_message = ?,"
            + " failed_rows = ?, start_time = ?, end_time = ?, company_id = ?, create_userid = ?, create_username = ?,"
            + " server_ip = ?, is_deleted = ? WHERE id = ?";

    private static final int MAX_ERROR_LENGTH = 4000;

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public Long add(DataTask task) {
        KeyHolder keyHolder = new GeneratedKeyHolder();
        jdbcTemplate.update(con -> {
            PreparedStatement ps = con.prepareStatement(INSERT_SQL, Statement.RETURN_GENERATED_KEYS);
            setValues(ps, task);
            return ps;
        }, keyHolder);
        Number key = keyHolder.getKey();
        Long id = key == null ? null : key.longValue();
        logger.info("data task added, id:{}, taskType:{}", id, task.getTaskType());
        return id;
    }

    @Override
    public void update(DataTask task) {
        if (task.getId() == null) {
            throw new IllegalArgumentException("data task has no id");
        }
        jdbcTemplate.update(con -> {
            PreparedStatement ps = con.prepareStatement(UPDATE_SQL);
            setValues(ps, task);
            ps.setLong(19, task.getId());
            return ps;
        });
    }

    /**
     * A new task of the given type for the current user and company, status DOING, saved at once
     * so that its id can be handed back to the caller.
     */
    public DataTask create(int type, String taskType, String fileName) {
        DataTask task = new DataTask();
        task.setType(type);
        task.setStatus(DataTask.STATUS_DOING);
        task.setTaskType(taskType);
        task.setFileName(fileName);
        task.setPool(POOL);
        task.setStartTime(new Date());
        task.setCompanyId(SystemContext.getCompanyId());
        task.setCreateUserid(SessionHelper.getUserId());
        task.setCreateUsername(SessionHelper.getUsername());
        task.setServerIp(localIp());
        task.setIsDeleted(0);
        task.setId(add(task));
        return task;
    }

    /**
     * Marks the task finished with the given status, cuts an overlong error text, and saves it.
     */
    public void finish(DataTask task, int status, String errorMessage) {
        task.setStatus(status);
        task.setEndTime(new Date());
        if (errorMessage != null && errorMessage.length() > MAX_ERROR_LENGTH) {
            errorMessage = errorMessage.substring(0, MAX_ERROR_LENGTH);
        }
        if (errorMessage != null) {
            task.setErrorMessage(errorMessage);
        }
        update(task);
    }

    private static void setValues(PreparedStatement ps, DataTask task) throws java.sql.SQLException {
        setInt(ps, 1, task.getType());
        setInt(ps, 2, task.getStatus());
        ps.setString(3, task.getTaskType());
        ps.setString(4, task.getFileName());
        ps.setString(5, task.getFilePath());
        ps.setString(6, task.getPool());
        setInt(ps, 7, task.getTotalCount());
        setInt(ps, 8, task.getSuccessCount());
        setInt(ps, 9, task.getFailedCount());
        ps.setString(10, task.getErrorMessage());
        ps.setString(11, task.getFailedRows());
        setTime(ps, 12, task.getStartTime());
        setTime(ps, 13, task.getEndTime());
        setLong(ps, 14, task.getCompanyId());
        setLong(ps, 15, task.getCreateUserid());
        ps.setString(16, task.getCreateUsername());
        ps.setString(17, task.getServerIp());
        setInt(ps, 18, task.getIsDeleted());
    }

    private static void setInt(PreparedStatement ps, int index, Integer value) throws java.sql.SQLException {
        if (value == null) {
            ps.setNull(index, Types.INTEGER);
        } else {
            ps.setInt(index, value);
        }
    }

    private static void setLong(PreparedStatement ps, int index, Long value) throws java.sql.SQLException {
        if (value == null) {
            ps.setNull(index, Types.BIGINT);
        } else {
            ps.setLong(index, value);
        }
    }

    private static void setTime(PreparedStatement ps, int index, Date value) throws java.sql.SQLException {
        if (value == null) {
            ps.setNull(index, Types.TIMESTAMP);
        } else {
            ps.setTimestamp(index, new Timestamp(value.getTime()));
        }
    }

    private static String localIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            return "127.0.0.1";
        }
    }
}
