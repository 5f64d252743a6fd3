/*
 * Hosts Project_fragment inside About_Activity and checks its paging. more() requests pageNo 2,
 * and the RefresProjectListhReciver broadcast makes the fragment load again from pageNo 1. The
 * same one-item reply answers every page, so the list grows by one per load.
 */
package com.fenronia.sjt.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.activity.me.About_Activity;

import org.junit.Test;

/** My projects, 15 a page, reloaded when a project is confirmed or restarted. */
public class Project_fragmentTest extends JobTestBase {

    @Test
    public void reloadAfterAConfirmStartsAgainAtPageOne() {
        login("6");
        api.answer("/Project/GetProjectList", "{\"flag\":1,\"rs\":[{\"PID\":1,\"title\":\"客厅\"}]}");
        About_Activity host = launch(About_Activity.class);
        Project_fragment projects = new Project_fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, projects).commitNow();
        // Reads the fragment's own rsBeanList and lvProject fields, which are visible to this
        // package.
        idleUntil(() -> projects.rsBeanList.size() == 1);

        projects.lvProject.more();
        idleUntil(() -> projects.rsBeanList.size() == 2);
        assertEquals("2", api.requests("/Project/GetProjectList").get(1).get("pageNo"));

        host.sendBroadcast(new Intent("RefresProjectListhReciver")); // what a confirm or restart sends on success
        // Waits for the third request rather than a list size, since a reload from page 1 need not
        // change the size.
        idleUntil(() -> api.requests("/Project/GetProjectList").size() == 3);
        assertEquals("1", api.requests("/Project/GetProjectList").get(2).get("pageNo"));
    }
}
