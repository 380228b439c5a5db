/*
 * Binding under a com package, the one discovery is expected to report.
 */
package com.plugin;

public class PluginBinding implements api.running.IToolBinding {
}
