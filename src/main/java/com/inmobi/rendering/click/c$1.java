package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

/**
 * Runs the click ping on its own thread. Construction does nothing until start() is called.
 */
public final class c$1 extends Thread
{
    final c val$c;
    final String val$a;
    final boolean val$b;

    public c$1(c outer, String s, boolean flag1)
    {
        super();
        val$c = outer;
        val$a = s;
        val$b = flag1;
    }

    @Override
    public final void run()
    {
        // Any exception ends the thread here and nothing is rethrown.
        try
        {
            h h1 = new h();
            com.inmobi.commons.core.configs.b.a().a(h1, null);
            if(!h1.f)
            {
                // The third argument is false here, matching the HTTP wording below. c$3 passes
                // true with its WebView wording.
                a_2 request = new a_2(val$a, val$b, false, c.j.a + 1);
                String s1 = c.a;
                (new StringBuilder("Received click (")).append(request.b).append(") for pinging over HTTP");
                c.access$6600(val$c, request);
            } else
            {
                return;
            }
        }
        catch(Exception exception)
        {
            String s = c.a;
            (new StringBuilder("SDK encountered unexpected error in pinging click; ")).append(exception.getMessage());
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(exception));
        }
    }
}
