// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.stream;

import java.util.LinkedHashMap;
import java.util.Map;

/** Description of a program (a video); duration in seconds. */
public class ProgramData {
    /** The kind of a program. */
    public enum ProgramType { VIDEO }

    private final Map<String, String> customParameters = new LinkedHashMap<>();
    private String name;
    private Integer duration;
    private ProgramType programType;
    private String premiereDate;
    private String series;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public ProgramType getProgramType() {
        return programType;
    }

    public void setProgramType(ProgramType programType) {
        this.programType = programType;
    }

    public String getPremiereDate() {
        return premiereDate;
    }

    public void setPremiereDate(String premiereDate) {
        this.premiereDate = premiereDate;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void addCustomParameter(String key, String value) {
        customParameters.put(key, value);
    }

    @Override
    public String toString() {
        return "{name=" + name + ", duration=" + duration + ", type=" + programType + ", premiere=" + premiereDate
                + ", series=" + series + ", params=" + customParameters + "}";
    }
}
