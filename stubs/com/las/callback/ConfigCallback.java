// Stand-in for the LAS SDK's cloud-config callback.
package com.las.callback;

import com.las.LASCloudConfig;
import com.las.exception.LASException;

public abstract class ConfigCallback {
    public abstract void done(LASCloudConfig config, LASException exception);
}
