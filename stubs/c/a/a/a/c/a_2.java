/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package c.a.a.a.c;

import android.os.IInterface;

public interface a_2
	extends IInterface
{
}
