package com.lorriza.coupons;

import com.lorriza.coupons.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;

/** Each test runs against a server replacement of its own, started before it and stopped after. */
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() {
        server = AppRun.startServer(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
