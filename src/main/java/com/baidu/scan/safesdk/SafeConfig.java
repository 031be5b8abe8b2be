/*
 * Holds settings loaded once from a settings file and serves them to the other classes as typed
 * values with defaults. init loads the file and pushes the redirect and SQL character whitelists
 * into Whitelists. It publishes the settings only after that, so a failed load leaves the class
 * unconfigured and init can be called again. Until init succeeds, every getter returns its
 * default, or null for strings and arrays.
 */
package com.baidu.scan.safesdk;

import java.io.IOException;

import exceptions.InvalidArgumentException;
import settings.SettingsFile;
import settings.Whitelists;

public class SafeConfig {
	private static final String REDIRECT_WHITELIST_KEY = "redirect.whitelist";
	private static final String SEPARATOR = ";";

	private static final String REDIRECT_LIMIT_KEY = "redirect.limit";

	private static final String FILE_NAME_LENGTH_KEY = "file.name.length";
	private static final String FILE_CONTENT_LENGTH_KEY = "file.content.length";
	private static final String FILE_EXTENSION_WHITELIST_KEY = "file.extension.whitelist";
	private static final String FILE_ALLOW_NO_EXTENSION_KEY = "file.allow.no.extension";

	private static final String SQL_CHARACTER_WHITELIST_KEY = "sql.character.whitelist";
	private static final String SEPARATOR_2 = ";";

	private static final String JDK_SERIAL_FILTER_KEY = "jdk.serialFilter";
	
	/**
	 * Stays null until init succeeds, and every getter tests it first.
	 */
	private static SettingsFile config = null;
	
	private SafeConfig() {
	}
	
	private static void applyConfig(SettingsFile config) throws InvalidArgumentException {
		applyRedirectWhitelist(config);
		applySqlWhitelist(config);
	}
	
	private static void applyRedirectWhitelist(SettingsFile config) throws InvalidArgumentException {
		String redirectWhitelist = (String) config.get(REDIRECT_WHITELIST_KEY);
		if (null != redirectWhitelist && !redirectWhitelist.isEmpty()) {
			// The value is split on semicolons, so "a.com;b.com" becomes two entries; a missing or
			// empty value leaves Whitelists unchanged.
			Whitelists.setRedirectWhitelist(redirectWhitelist.split(SEPARATOR));
		}
	}

	private static void applySqlWhitelist(SettingsFile config) {
		String sqlWhitelist = (String) config.get(SQL_CHARACTER_WHITELIST_KEY);
		if (null != sqlWhitelist && !sqlWhitelist.isEmpty()) {
			Whitelists.setSqlCharacterWhitelist(sqlWhitelist.split(SEPARATOR_2));
		}
	}
	
	private static boolean getBoolean(String key, boolean defaultValue) {
		if (null == config) {
			return defaultValue;
		} else {
			String value = (String) config.get(key);
			// Only the exact lowercase string "true" gives true; "TRUE" or "yes" give false, and
			// an absent or empty value gives the default.
			return null == value || value.isEmpty() ? defaultValue : value.equals("true");
		}
	}
	
	public static boolean isNoExtensionAllowed() {
		return getBoolean(FILE_ALLOW_NO_EXTENSION_KEY, false);
	}

	public static long getFileContentLengthLimit() {
		return getLong(FILE_CONTENT_LENGTH_KEY, -1);
	}
	
	public static String[] getFileExtensionWhitelist() {
		return getStringArray(FILE_EXTENSION_WHITELIST_KEY, SEPARATOR);
	}
	
	public static int getFileNameLengthLimit() {
		return getInt(FILE_NAME_LENGTH_KEY, -1);
	}
	
	private static int getInt(String key, int defaultValue) {
		if (null == config) {
			return defaultValue;
		}

		String value = (String) config.get(key);
		if (null == value || value.isEmpty()) {
			return defaultValue;
		}

		// A value that is not a valid int, such as "10k" or a number beyond the int range, falls
		// back to the default instead of throwing.
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException ignored) {
			return defaultValue;
		}
	}
	
	private static long getLong(String key, long defaultValue) {
		if (null == config) {
			return defaultValue;
		}

		String value = (String) config.get(key);
		if (null == value || value.isEmpty()) {
			return defaultValue;
		}

		try {
			return Long.parseLong(value);
		} catch (NumberFormatException ignored) {
			return defaultValue;
		}
	}
	
	public static boolean isRedirectLimited() {
		// Defaults to true, so redirects stay limited unless the setting holds a non-empty value
		// other than "true".
		return getBoolean(REDIRECT_LIMIT_KEY, true);
	}

	public static String[] getRedirectWhitelist() {
		return getStringArray(REDIRECT_WHITELIST_KEY, SEPARATOR);
	}


	public static String getJdkSerialFilter() {
		return getString(JDK_SERIAL_FILTER_KEY);
	}
	
	public static String[] getSqlCharacterWhitelist() {
		return getStringArray(SQL_CHARACTER_WHITELIST_KEY, SEPARATOR);
	}
	
	private static String getString(String key) {
		if (null == config) {
			return null;
		}

		return (String) config.get(key);
	}
	
	@SuppressWarnings("SameParameterValue")
	private static String[] getStringArray(String key, String regex) {
		if (null == config) {
			return null;
		}

		String value = (String) config.get(key);
		// Returns null rather than an empty array for a missing or empty value.
		return null == value || value.isEmpty() ? null : value.split(regex);
	}
	
	public static boolean init(String cfgPath) throws IOException, InvalidArgumentException {
		boolean success = false;
		// Double-checked: the outer test skips locking once the settings are loaded, and the inner
		// test stops two concurrent callers from both loading. Returns false without reading
		// cfgPath when settings were already loaded.
		if (null == config) {
			synchronized (SafeConfig.class) {
				if (null == config) {
					SettingsFile loaded = new SettingsFile(cfgPath);
					applyConfig(loaded);
					SafeConfig.config = loaded;
					success = true;
				}
			}
		}
		return success;
	}
}
