// Stand-in for the vendor's MessageWriteService: there is no message centre here; messages are written to the log.
package com.calvatro.third.sms.service.writer.message;

import com.alibaba.fastjson.JSON;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.response.SendAssignChannelResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class MessageWriteService {

    private static final Logger logger = LoggerFactory.getLogger(MessageWriteService.class);

    public SendAssignChannelResponse sendAssignChannel(SendAssignChannelRequest request) {
        logger.info("message to send: {}", JSON.toJSONString(request));
        SendAssignChannelResponse response = new SendAssignChannelResponse();
        response.setSuccess(true);
        return response;
    }
}
