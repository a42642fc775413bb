package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

/**
 * Same flow as c$1, but pings in a WebView: the request is built with true as its third argument.
 */
public final class c$3 extends Thread
{
    final c manager;
    final String url;
    final boolean flag;

    public c$3(c manager, String url, boolean flag)
    {
        super();
        this.manager = manager;
        this.url = url;
        this.flag = flag;
    }

    @Override
    public final void run()
    {
        try
        {
            // A fresh h is filled by the config call on every run. When its f is set, no request
            // is made.
            h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if(!config.f)
            {
                a_2 request = new a_2(url, flag, true, c.j.a + 1);
                c.access$6600(manager, request);
            }
        }
        catch(Exception exception)
        {
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(exception));
        }
    }
}
