/*
 * Spring application event whose source is the manual check task that a listener should start
 * reconciling.
 */
package com.calvatro.finance.business.event;

import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;

import org.springframework.context.ApplicationEvent;

public class ManualCheckTaskBeginEvent extends ApplicationEvent {

    public ManualCheckTaskBeginEvent(ManualCheckTaskVO condition) {
        super(condition);
    }


}
