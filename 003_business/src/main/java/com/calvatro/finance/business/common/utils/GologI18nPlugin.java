/*
 * Gives golog's i18n logging the current session locale, parsed from SystemContext's locale string
 * by LocaleUtils.toLocale; a null string gives a null locale.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.caddy.SystemContext;

import golog.plugin.I18nLogPlugin;

import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;

public class GologI18nPlugin extends I18nLogPlugin {

    @Override
    public Locale sessionLocale() {
        Locale locale = LocaleUtils.toLocale(SystemContext.getLocale());
        return locale;
    }
}
