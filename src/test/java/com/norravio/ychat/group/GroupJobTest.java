package com.norravio.ychat.group;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The group jobs' tests: each starts and ends logged out, with no screen of another test still listening. */
@RunWith(RobolectricTestRunner.class)
public abstract class GroupJobTest {
    @Before
    @After
    public void logOut() {
        Steps.closeAll();
    }
}
