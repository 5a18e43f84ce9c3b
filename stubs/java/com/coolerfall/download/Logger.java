// Stand-in for the coolerfall download library, written for this project from how the app calls it.
package com.coolerfall.download;

public interface Logger {
    void log(String message);
}
