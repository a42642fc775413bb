/*
 * Builds and submits one request on its own thread once started. run fills a new h through
 * configs.b. Only when f is false does it create an a_2 from the url, the extras map, true and
 * c.j.a plus one, then hand it to the manager through access$6600. Exceptions are caught inside
 * run.
 */
package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

import java.util.Map;

final class c$2 extends Thread
{

    final c manager;
    final String url;
    final Map extras;

    c$2(c manager, String url, Map extras)
    {
        super();
        this.manager = manager;
        this.url = url;
        this.extras = extras;
    }

    @Override
    public final void run()
    {
        try
        {
            h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            // When f is true, run ends without building any request.
            if(!config.f)
            {
                a_2 request = new a_2(url, extras, true, c.j.a + 1);
                c.access$6600(manager, request);
            }
        }
        catch(Exception exception)
        {
            // As in c$1 and c$3, a failure is also handed to d.c, wrapped in a new d.b.
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(exception));
        }
    }
}
