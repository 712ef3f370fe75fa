/*
 * Prints the fixed version name "1.0.4" to standard output.
 */
package air.downjoy.zsws;

public class GetVersionCode {

	public static void main(String[] args) {
		String versionName = "1.0.4";
		System.out.println(versionName);
	}
	
}
