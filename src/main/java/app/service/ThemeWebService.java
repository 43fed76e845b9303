/*
 * Asks a SOAP service for the files in one remote theme folder and turns each file into a
 * preview-image URL. fetchThemeNames builds the request from ServiceConfig values plus the
 * caller's token and folder, and sends it with ksoap2. It then drops every theme whose package,
 * taken from the file name, isPackageInstalled reports as installed. It also stores the given
 * activity and its package manager on the instance. Every failure ends in an empty list rather
 * than null.
 */
package app.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

@SuppressLint("DefaultLocale")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ThemeWebService {
    public static String clientCode = "7554";
    PackageManager packageManager;
    Activity activity;

    /**
     * Returns true when getPackageInfo finds the package, and false only when it throws
     * NameNotFoundException; any other exception reaches the caller.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        boolean found = true;
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public ArrayList<String> fetchThemeNames(Activity activity, String tokenId, String foldername) {
       
    	this.packageManager = activity.getPackageManager();
        this.activity = activity;
        ArrayList<String> themeNames = new ArrayList<String>();
        // On Honeycomb and later, replaces the calling thread's StrictMode policy with one that
        // permits everything, so the blocking network call below is not flagged on whichever
        // thread runs this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        String SOAP_ACTION = "GetAppsData/GetAppsData";
        String METHOD_NAME = "GetAppsData";
        String URL = ServiceConfig.serviceUrl;

        // The properties are sent under these exact names and in this order, so they must match
        // the parameter names the server-side method expects.
        SoapObject Request = new SoapObject(METHOD_NAME, METHOD_NAME);

        PropertyInfo UserId = new PropertyInfo();
        UserId.setName("UserId");
        UserId.setValue(ServiceConfig.username);
        Request.addProperty(UserId);
        
        PropertyInfo Password = new PropertyInfo();
        Password.setName("Password");
        Password.setValue(ServiceConfig.password);
        Request.addProperty(Password);

        PropertyInfo PackageId = new PropertyInfo();
        PackageId.setName("PackageId");
        PackageId.setValue(ServiceConfig.appPackageId);
        Request.addProperty(PackageId);

        PropertyInfo FolderName = new PropertyInfo();
        FolderName.setName("FolderName");
        FolderName.setValue(foldername);
        Request.addProperty(FolderName);
        
        PropertyInfo CallActionName = new PropertyInfo();
        CallActionName.setName("CallActionName");
        CallActionName.setValue("name");
        Request.addProperty(CallActionName);
        
        PropertyInfo TokenId = new PropertyInfo();
        TokenId.setName("TokenId");
        TokenId.setValue(tokenId);
        Request.addProperty(TokenId);
        

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.setOutputSoapObject(Request);
        // dotNet mode makes ksoap2 shape the envelope the way an ASMX (.NET) service expects.
        soapEnvelope.dotNet = true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        // Transport and parse errors are only printed here and execution carries on; any exception
        // that getResponse then raises is turned into an empty list by the second try.
        try {
            androidHttpTransport.call(SOAP_ACTION, soapEnvelope);
        } catch (SocketTimeoutException e) {
        	e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (XmlPullParserException e1) {
			
			e1.printStackTrace();
		}
        try {
        SoapObject result = (SoapObject) soapEnvelope.getResponse();
        String[] fileNames = new String[result.getPropertyCount()];
        // Each property is a file name such as com.x.theme.png. The text before its last dot,
        // com.x.theme, is checked as a package. When that package is not installed, the list gets
        // the base URL, then the package folder, the token, a slash, the folder, a slash and the
        // file name. A name with no dot makes substring throw, and that empties the whole list.
        for (int i = 0; i < result.getPropertyCount(); i++) {
        	fileNames[i] = result.getProperty(i).toString();
                        
            // Only list themes whose package is not installed yet
            if(!isPackageInstalled(fileNames[i].substring(0, fileNames[i].lastIndexOf(".")),activity))
                   {
            	fileNames[i] = result.getProperty(i).toString();
            themeNames.add(ServiceConfig.imageBaseUrl + ServiceConfig.packageFolder + tokenId + "/" + foldername + "/" + fileNames[i]);
                    }
        }

        } catch (SoapFault soapFault) {
            themeNames = new ArrayList<String>();
        } catch (NullPointerException e) {
            Log.e("main", "null pointer " + e);
            themeNames = new ArrayList<String>();
        }catch (Exception e) {
            themeNames = new ArrayList<String>();
        }

        return themeNames;
    }
}
