// Stand-in for the coolerfall download library, written for this project from how the app calls it.
package com.coolerfall.download;

/** Order in which waiting requests are started: HIGH first. */
public enum Priority {
    LOW, NORMAL, HIGH
}
