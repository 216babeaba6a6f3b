/*
 * Adds the current session user's name and id to an operation-log context, then forwards note,
 * model, refid and context to golog.util.LogHelper. The shorter overloads pass null for the
 * arguments they omit.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.project.message.Messages;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LogHelper {
    public LogHelper() {
    }

    public static void logOperation(String note) {
        logOperation(note, null, null);
    }

    public static void logOperation(String note, Map<String, Object> context) {
        logOperation(note, null, null, context);
    }

    public static void logOperation(String note, String model, String refid) {
        logOperation(note, model, refid, null);
    }

    public static void logOperation(String note, String model, String refid, Map<String, Object> context) {
        Objects.requireNonNull(note);
        if (context == null) {
            context = new HashMap<>();
        } else {
            // Copying leaves the caller's map unchanged when the operator keys are added or
            // overwritten.
            context = new HashMap<>(context);
        }

        UserInfo userInfo = SessionHelper.getUser();
        // Without a session user, the operator is the localized "log.default.operator" message and
        // the id is -1.
        if (userInfo == null) {
            context.put("createUsername", Messages.getMsg("log.default.operator"));
            context.put("createUserid", -1L);
        } else {
            context.put("createUsername", userInfo.getUsername());
            context.put("createUserid", userInfo.getUserId());
        }

        golog.util.LogHelper.logOperation(note, model, refid, context);
    }
}
