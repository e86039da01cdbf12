/*
 * Fetches the body of a URL as one string. It sends a browser User-Agent and decodes the response
 * as UTF-8. Any failure returns null instead of text.
 */
package in.co.brabevan.hindi;

import android.annotation.SuppressLint;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class xmlRequest {
	
	@SuppressLint("Assert")
	public String XMLUrlHttpRequest(String url_str){
 		String xml_string = "";
        try{
            URL url = new URL(url_str);
            URLConnection conn = url.openConnection();
            //set the headers
            conn.setRequestProperty ( "User-Agent", "Mozilla/5.0 (X11; U; Linux x86_64; en-GB; rv:1.8.1.6) Gecko/20070723 Iceweasel/2.0.0.6 (Debian-2.0.0.6-0etch1)" );
            // readLine strips line terminators, so lines are joined with no separators, for
            // example "a" and "b" become "ab".
            BufferedReader in1 = new BufferedReader(new InputStreamReader(conn.getInputStream(),"utf-8"));
            String inputLine;
            while ((inputLine = in1.readLine()) != null) 
            {
            	xml_string += inputLine;
                assert ! inputLine.contains("??");
            }
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	// Callers must handle null, which this returns for a malformed URL, a connection error
        	// or a read error.
        	xml_string = null;
        }
        return xml_string;
	}
}
