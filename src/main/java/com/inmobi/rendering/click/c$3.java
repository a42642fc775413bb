package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

/**
 * Same flow as c$1, but the request is built with true as its third argument.
 */
public final class c$3 extends Thread
{
    final c val$c;
    final String val$a;
    final boolean val$b;

    public c$3(c outer, String s, boolean flag1)
    {
        super();
        val$c = outer;
        val$a = s;
        val$b = flag1;
    }

    @Override
    public final void run()
    {
        try
        {
            // A fresh h is filled by the config call on every run. When its f is set, no request
            // is made.
            h h1 = new h();
            com.inmobi.commons.core.configs.b.a().a(h1, null);
            if(!h1.f)
            {
                a_2 request = new a_2(val$a, val$b, true, c.j.a + 1);
                String s1 = c.a;
                (new StringBuilder("Received click (")).append(request.b).append(") for pinging in WebView");
                c.access$6600(val$c, request);
            } else
            {
                return;
            }
        }
        catch(Exception exception)
        {
            String s = c.a;
            (new StringBuilder("SDK encountered unexpected error in pinging click over WebView; ")).append(exception.getMessage());
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(exception));
        }
    }
}
