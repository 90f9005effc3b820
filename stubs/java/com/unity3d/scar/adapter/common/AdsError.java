// Stand-in for the ad SDK's error base class: an error with a reason, a debug message, its
// arguments and a domain named by each subclass.
package com.unity3d.scar.adapter.common;

/**
 * An ad error: reason (an enum constant), description (the debug message) and the arguments that
 * go with it. Subclasses name the domain the error belongs to.
 */
public abstract class AdsError {
    private final Enum reason;
    private final String description;
    private final Object[] args;

    public AdsError(Enum reason, String debug, Object[] args) {
        this.reason = reason;
        this.description = debug;
        this.args = args;
    }

    public abstract String getDomain();

    public Enum getReason() {
        return reason;
    }

    /** The reason's name, e.g. "AD_NOT_LOADED_ERROR". */
    public String getCode() {
        return reason.name();
    }

    public String getDescription() {
        return description;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return getDomain() + " " + getCode() + ": " + description;
    }
}
