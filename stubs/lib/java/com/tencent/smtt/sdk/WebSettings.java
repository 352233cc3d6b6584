// Stand-in for the TBS X5 SDK (com.tencent.smtt.sdk, tbssdk): the web view settings. Each one the system
// WebSettings still has is passed on to it; those it dropped (app cache, database paths, plugins) are
// kept as plain values.
package com.tencent.smtt.sdk;

public class WebSettings {
    private final android.webkit.WebSettings settings;
    private LayoutAlgorithm layoutAlgorithm = LayoutAlgorithm.NORMAL;
    private PluginState pluginState = PluginState.OFF;
    private boolean appCacheEnabled;
    private long appCacheMaxSize;
    private String appCachePath;
    private String databasePath;
    private String geolocationDatabasePath;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public boolean getAllowFileAccess() {
        return settings.getAllowFileAccess();
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    /**
     * Before any call to setLayoutAlgorithm this gives NORMAL from the field, not from the system
     * settings, whose default is NARROW_COLUMNS.
     */
    public LayoutAlgorithm getLayoutAlgorithm() {
        return layoutAlgorithm;
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        layoutAlgorithm = algorithm;
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public boolean getBuiltInZoomControls() {
        return settings.getBuiltInZoomControls();
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public boolean getUseWideViewPort() {
        return settings.getUseWideViewPort();
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public boolean getLoadWithOverviewMode() {
        return settings.getLoadWithOverviewMode();
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    /**
     * This and the other app cache, database and plugin setters only store the value; nothing
     * reads it, and the system web view never sees it.
     */
    public void setAppCacheEnabled(boolean enabled) {
        appCacheEnabled = enabled;
    }

    public boolean getDomStorageEnabled() {
        return settings.getDomStorageEnabled();
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public boolean getJavaScriptEnabled() {
        return settings.getJavaScriptEnabled();
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void setGeolocationEnabled(boolean enabled) {
        settings.setGeolocationEnabled(enabled);
    }

    public void setAppCacheMaxSize(long size) {
        appCacheMaxSize = size;
    }

    public void setAppCachePath(String path) {
        appCachePath = path;
    }

    public void setDatabasePath(String path) {
        databasePath = path;
    }

    public void setGeolocationDatabasePath(String path) {
        geolocationDatabasePath = path;
    }

    public PluginState getPluginState() {
        return pluginState;
    }

    public void setPluginState(PluginState state) {
        pluginState = state;
    }

    public enum LayoutAlgorithm {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
    }

    public enum PluginState {
        ON, ON_DEMAND, OFF
    }
}
