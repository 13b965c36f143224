// Stand-in for the LAS SDK's error type.
package com.las.exception;

public class LASException extends Exception {
    public LASException(Throwable cause) {
        super(cause);
    }
}
