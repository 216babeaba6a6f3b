/*
 * Registers a Spring MVC controller under the "merchantSettlement" path, extending BaseAction and
 * holding a static SLF4J logger.
 */
package com.calvatro.finance.web.merchant;

import com.calvatro.finance.web.BaseAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("merchantSettlement")
public class MerchantSettlementController extends BaseAction {
    private static final Logger logger = LoggerFactory.getLogger(MerchantSettlementController.class);
}
