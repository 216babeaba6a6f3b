// Plain stand-in for the chat robot webhook that the alerts are sent to (WxRobotManager: channel.check.wx.robot.url,
// refund.wx.robot.url): served on this program, it writes each alert to the log and answers as the webhook does.
package com.calvatro.soa.remote;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import com.calvatro.common.utils.log.LogUtils;

@RestController
public class WxRobotRemoteController {

    private static final Logger LOGGER = LogUtils.getLogger(WxRobotRemoteController.class);

    @PostMapping("/wx-robot-replacement/cgi-bin/webhook/send")
    public Map<String, Object> send(@RequestParam(value = "key", required = false) String key, @RequestBody String message) {
        LOGGER.info("robot alert (key {}): {}", key, message);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", 0);
        answer.put("errmsg", "ok");
        return answer;
    }
}
