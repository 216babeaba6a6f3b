/*
 * Maps the contract path prefix to a BaseAction controller that declares no handlers of its own.
 */
package com.calvatro.finance.web.common;

import com.calvatro.finance.web.BaseAction;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("contract")
public class QryContractController extends BaseAction {

}
