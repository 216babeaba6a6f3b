// Stand-in for the vendor's Messages: message texts by key from the settings under finance.messages
// (the key itself when none is set).
package com.calvatro.project.message;

import com.calvatro.util.spring.Settings;

public final class Messages {

    private Messages() {
    }

    public static String getMsg(String key) {
        return key == null ? null : Settings.get("finance.messages." + key, key);
    }
}
