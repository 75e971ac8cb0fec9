package app.prefs;

import bd.com.dhakacitybusroute.ui.data.PushData;

import java.util.List;

/**
 * List members use raw types, so element types are not checked at compile time. Getters and
 * setters pair up by name, with the exceptions noted below.
 */
public interface AppSettings {
    int getCacheVersion();

    int getCityId();

    String getCityName();

    List getBusInfos2();

    boolean isFirstLaunch();

    int getLaunchCount();

    int getNotificationId();

    boolean isLocationEnabled();

    String getLanguage2();

    boolean isPushEnabled();

    PushData getPushData();

    int getPushCount();

    int getRefreshInterval();

    int getSelectedPosition();

    boolean isSoundEnabled();

    List getStations();

    boolean isVibrationEnabled();

    int getVersionCode();

    void setBusInfos(List list);

    List getPromotions();

    void setCacheVersion(int value);

    void setCityId(int value);

    void setCityName(String value);

    void setFirstLaunch(boolean enabled);


    void setLaunchCount(int value);

    void setLocationEnabled(boolean enabled);

    void setLanguage(String value);

    /**
     * No getter in this interface reads back what this sets.
     */
    void setStringValue(String value);

    void setNotificationId(int value);

    void setPushData(PushData pushData);

    void setPushEnabled(boolean enabled);

    void setPushCount(int value);

    void setRefreshInterval(int value);

    void setSelectedPosition(int value);

    void setSoundEnabled(boolean enabled);

    void setStations(List list);

    void setVibrationEnabled(boolean enabled);

    void setVersionCode(int value);

    void setPromotions(List list);

}
