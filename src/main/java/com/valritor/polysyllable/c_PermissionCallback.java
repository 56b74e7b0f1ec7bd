package com.valritor.polysyllable;

/**
 * When notification permission is granted, the next periodic alarm is scheduled.
 */
class c_PermissionCallback extends LocalNotificationPermissionCallback{
    public final void onGranted(){
        c_BonusManager.m_setNextPeriodicAlarm(false);
        // The alarm usually exists already, and then the call above schedules no notifications.
        if(c_BonusManager.m_getBonusAlarm(1)!=null){
            c_BonusManager.m_setLocalNotificationsFromNow();
        }
    }
    public final c_PermissionCallback m_PermissionCallback_new(){
        return this;
    }
}
