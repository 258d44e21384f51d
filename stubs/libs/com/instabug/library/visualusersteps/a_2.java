// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// A visual user step (R8 kept the SDK's short name a_2) that the touch processor reports its details for.
package com.instabug.library.visualusersteps;

public class a_2 {
}
