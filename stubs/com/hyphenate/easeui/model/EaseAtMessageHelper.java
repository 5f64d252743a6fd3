// Stand-in for the IM UI kit (EaseUI): the groups in which someone @-mentioned the user.
package com.hyphenate.easeui.model;

import java.util.HashSet;
import java.util.Set;

public class EaseAtMessageHelper {
    private static EaseAtMessageHelper instance;
    private final Set<String> atMeGroups = new HashSet<>();

    private EaseAtMessageHelper() {
    }

    public static synchronized EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
