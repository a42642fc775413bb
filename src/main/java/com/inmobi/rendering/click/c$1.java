package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

/**
 * Runs the click ping over HTTP on its own thread. Construction does nothing until start() is called.
 */
public final class c$1 extends Thread
{
    final c manager;
    final String url;
    final boolean flag;

    public c$1(c manager, String url, boolean flag)
    {
        super();
        this.manager = manager;
        this.url = url;
        this.flag = flag;
    }

    @Override
    public final void run()
    {
        // Any exception ends the thread here and nothing is rethrown.
        try
        {
            h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if(!config.f)
            {
                // The third argument is false here. c$3, which pings in a WebView, passes true.
                a_2 request = new a_2(url, flag, false, c.j.a + 1);
                c.access$6600(manager, request);
            }
        }
        catch(Exception exception)
        {
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(exception));
        }
    }
}
