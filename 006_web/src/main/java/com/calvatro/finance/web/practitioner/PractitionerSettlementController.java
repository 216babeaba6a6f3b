/*
 * Controller mapped under practitionerSettlement that extends BaseAction and declares only a class
 * logger; it defines no request handlers of its own.
 */
package com.calvatro.finance.web.practitioner;

import com.calvatro.finance.web.BaseAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 从业者相关结算控制类
 */
@Controller
@RequestMapping("practitionerSettlement")
public class PractitionerSettlementController extends BaseAction {

    private static final Logger logger = LoggerFactory.getLogger(PractitionerSettlementController.class);

}
