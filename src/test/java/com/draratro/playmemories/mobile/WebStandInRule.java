package com.draratro.playmemories.mobile;

import org.junit.rules.ExternalResource;

import stubs.web.WebStandIn;

/** For each test: the web stand-in runs, and stops after the test. */
public final class WebStandInRule extends ExternalResource {
    public WebStandIn web;

    @Override
    protected void before() throws Throwable {
        web = new WebStandIn().start();
    }

    @Override
    protected void after() {
        web.stop();
    }
}
