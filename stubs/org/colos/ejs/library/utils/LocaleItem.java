package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the runtime library's LocaleItem: a language the simulation can be shown in.
 * "_default_" is the default item; any other key must be a language tag that Java knows.
 */
public class LocaleItem {
  private static final String DEFAULT_KEY = "_default_";
  private static final Map<String, LocaleItem> items = new HashMap<>();
  private final String key;

  private LocaleItem(String key) { this.key = key; }

  /** The item for the key, the same one each time, or null for a key that is no known language. */
  public static synchronized LocaleItem getLocaleItem(String key) {
    if (!DEFAULT_KEY.equals(key)) {
      Locale locale = Locale.forLanguageTag(key.replace('_', '-'));
      if (locale.getLanguage().isEmpty() || !Arrays.asList(Locale.getAvailableLocales()).contains(locale)) return null;
    }
    return items.computeIfAbsent(key, LocaleItem::new);
  }

  public boolean isDefaultItem() { return DEFAULT_KEY.equals(key); }
}
