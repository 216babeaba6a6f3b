/*
 * Registers JdChannelCheck's matching and amount rules, unchanged, as a separate Spring bean.
 */
package com.calvatro.finance.process.task.channel.bean.check;

import org.springframework.stereotype.Service;

@Service
public class TmallChannelCheck extends JdChannelCheck {

}
