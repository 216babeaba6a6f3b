package com.calvatro.finance.event;

import com.calvatro.finance.model.dto.fin.ManualCheckTaskCreateDTO;

import org.springframework.context.ApplicationEvent;

/**
 * <p>
 *  手工导入Event
 * </p>
 *
 */
public class ManualCheckTaskDetailEvent extends ApplicationEvent {

    /**
     * Create a new {@code ApplicationEvent}.
     *
     * @param source the object on which the event initially occurred (never {@code null})
     */
    public ManualCheckTaskDetailEvent(ManualCheckTaskCreateDTO source) {
        // The DTO is the event source; the listener casts getSource() back to
        // ManualCheckTaskCreateDTO.
        super(source);
    }
}
