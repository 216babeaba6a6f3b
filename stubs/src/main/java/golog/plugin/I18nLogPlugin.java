// Stand-in for the operation-log framework's I18nLogPlugin: supplies the locale of log texts.
package golog.plugin;

import java.util.Locale;

public class I18nLogPlugin {

    public Locale sessionLocale() {
        return Locale.getDefault();
    }
}
