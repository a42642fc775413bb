package com.inmobi.rendering.click;

import com.inmobi.commons.core.configs.h;

import java.util.Map;

final class c$2 extends Thread
{

    final c this$0;
    final String val$a;
    final Map val$b;
    final boolean val$c;


    /**
     * val$c is fixed to true for every instance, so callers cannot choose it.
     */
    c$2(c outer, String s, Map map)
    {
        super();
        this$0 = outer;
        val$a = s;
        val$b = map;
        val$c = true;
    }

    @Override
    public final void run()
    {
        try
        {
            h h1 = new h();
            com.inmobi.commons.core.configs.b.a().a(h1, null);
            if(!h1.f)
            {
                // This passes a Map where c$1 and c$3 pass a boolean, so a_2 takes both argument
                // shapes.
                a_2 request = new a_2(val$a, val$b, val$c, c.j.a + 1);
                String s1 = c.a;
                (new StringBuilder("Received click (")).append(request.b).append(") for pinging over HTTP");
                c.access$6600(this$0, request);
            }
        }
        catch(Exception exception)
        {
            String s = c.a;
            (new StringBuilder("SDK encountered unexpected error in pinging click; ")).append(exception.getMessage());
            // As in c$1 and c$3, a failure is also handed to d.c, wrapped in a new d.b.
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(exception));
        }
    }
}
