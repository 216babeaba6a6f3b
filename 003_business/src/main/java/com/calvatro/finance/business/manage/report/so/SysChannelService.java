/*
 * Exposes the system channel list as a code to name map.
 */
package com.calvatro.finance.business.manage.report.so;

import java.util.Map;

public interface SysChannelService {

    Map<String/* code */, String/* name */> mapAll();

}
