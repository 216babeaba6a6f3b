/*
 * Abstract base for handlers of the channel check chains, each returning a String result. support
 * decides whether a handler runs by matching the parameter's instruction list against a name taken
 * from the handler's own class name, so renaming a subclass changes which instruction selects it.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.finance.model.common.IHandler;
import com.calvatro.finance.process.task.channel.ChannelBaseParamDTO;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public abstract class ChannelCheckChainHandler implements IHandler<ChannelBaseParamDTO, String>  {

    String instructionEndStr = "ChainHandler";

    @Override
    public boolean support(ChannelBaseParamDTO channelBaseParamDTO) {
        List<String> instructions = channelBaseParamDTO.getInstructions();
        // A null or empty instruction list lets every handler run. Otherwise only handlers whose
        // derived name is in the list run.
        if (!CollectionUtils.isEmpty(instructions) && !instructions.contains(getInstruction())) {
            return false;
        }

        return true;
    }

    /**
     * Instruction name from the class name without the "ChainHandler" suffix,
     * first letter lower-cased (e.g. ErpBillChainHandler -> erpBill).
     */
    public String getInstruction(){
        String simpleName = this.getClass().getSimpleName();
         // Keeps the text before the first "ChainHandler", so Erp1BillChainHandler gives
         // "Erp1Bill".
         simpleName = simpleName.split(instructionEndStr)[0];
        char[] chars = simpleName.toCharArray();
        // Adding 32 lower-cases an uppercase ASCII letter, for example 'E' (69) becomes 'e' (101).
        chars[0] += 32;
        return String.valueOf(chars);
    }

}
