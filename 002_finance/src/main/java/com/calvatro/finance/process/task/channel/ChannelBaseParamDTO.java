package com.calvatro.finance.process.task.channel;

/**
 * Channel task parameters as the channel chain handlers (instruction package) take them; the
 * fields are those of the model's ChannelBaseParamDTO.
 */
public class ChannelBaseParamDTO extends com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO {
}
