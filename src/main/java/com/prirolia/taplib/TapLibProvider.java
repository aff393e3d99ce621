/*
 * Empty FileProvider subclass that the share code uses to build content URIs.
 */
package com.prirolia.taplib;

import androidx.core.content.FileProvider;

public class TapLibProvider extends FileProvider {

    public TapLibProvider() {
        super();
    }
}
