package com.caldanor.liaoyang.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * App settings kept as text in a properties file in the app's files folder.
 */
public class AppConfig {

    private static final String CONFIG_FILE = "app_config.properties";
    private static AppConfig instance;

    private final File file;
    private final Properties props = new Properties();

    private AppConfig(Context context) {
        file = new File(context.getApplicationContext().getFilesDir(), CONFIG_FILE);
        load();
    }

    public static synchronized AppConfig getInstance(Context context) {
        File dir = context.getApplicationContext().getFilesDir();
        if (instance == null || !dir.equals(instance.file.getParentFile())) {
            instance = new AppConfig(context);
        }
        return instance;
    }

    /**
     * Creates the settings file when it does not exist yet, on the first run, with the user guide
     * still to be shown.
     */
    public synchronized void checkConfigFile() {
        if (!file.exists()) {
            props.setProperty("app_user_guide_show", "true");
            save();
        }
    }

    public synchronized String get(String key) {
        return props.getProperty(key);
    }

    /**
     * True only for a stored "true" (any case); missing keys read false.
     */
    public synchronized boolean getBoolean(String key) {
        return Boolean.parseBoolean(props.getProperty(key));
    }

    public synchronized void set(String key, String value) {
        props.setProperty(key, value);
        save();
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            HLogUtil.e("AppConfig load failed: " + e.getMessage());
        }
    }

    private void save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        } catch (IOException e) {
            HLogUtil.e("AppConfig save failed: " + e.getMessage());
        }
    }
}
