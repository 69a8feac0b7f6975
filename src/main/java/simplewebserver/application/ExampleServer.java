/*
 * Starts four local web servers that host paired demonstration applications, and keeps the process
 * alive while they run. main gives each server an address and port, then addApplications registers
 * the handlers. After that, every server is initialised with its key store settings, started, and
 * joined in turn. All applications are registered before any init or start call.
 */
package simplewebserver.application;

import java.io.IOException;

import simplewebserver.SimpleWebServer;
import simplewebserver.application.A10_20.A10_20_insecure;
import simplewebserver.application.A10_20.A10_20_secure;
import simplewebserver.application.A10_21.A10_21_insecure;
import simplewebserver.application.A10_21.A10_21_secure;
import simplewebserver.application.A1_1.SQLAppSecure;
import simplewebserver.application.A1_1.SQLAppVulnerable;
import simplewebserver.application.A1_2.CmdEchoApp;
import simplewebserver.application.A1_2.SecureCmdEchoApp;
import simplewebserver.application.A23.A23_insecure;
import simplewebserver.application.A23.A23_secure;
import simplewebserver.application.A27.ManInTheMiddle;
import simplewebserver.application.A2_3.Stored_XSS;
import simplewebserver.application.A2_3.Stored_XSS_secure;
import simplewebserver.application.A2_4.A2_4_insecure;
import simplewebserver.application.A2_4.A2_4_secure;
import simplewebserver.application.A3_25.A3_25_insecure;
import simplewebserver.application.A3_25.A3_25_secure;
import simplewebserver.application.A3_5.A3_5_insecure;
import simplewebserver.application.A3_5.A3_5_secure;
import simplewebserver.application.A3_6.A3_6_insecure;
import simplewebserver.application.A3_6.A3_6_secure;
import simplewebserver.application.A4_7.A4_7_insecure;
import simplewebserver.application.A4_7.A4_7_secure;
import simplewebserver.application.A4_8.A4_8_insecure;
import simplewebserver.application.A4_8.A4_8_secure;
import simplewebserver.application.A5_10.A5_10_insecure;
import simplewebserver.application.A5_10.A5_10_secure;
import simplewebserver.application.A5_9.A5_9_CSRFwithImageSiteA;
import simplewebserver.application.A5_9.A5_9_CSRFwithImageSiteANonce;
import simplewebserver.application.A5_9.A5_9_CSRFwithImageSiteB;
import simplewebserver.application.A6_11.A6_11_insecure;
import simplewebserver.application.A6_11.A6_11_secure;
import simplewebserver.application.A6_12.A6_12_insecure;
import simplewebserver.application.A6_12.A6_12_secure;
import simplewebserver.application.A7_13.A7_13_insecure;
import simplewebserver.application.A7_13.A7_13_secure;
import simplewebserver.application.A7_14.A7_14_insecure;
import simplewebserver.application.A7_14.A7_14_secure;
import simplewebserver.application.A7_15.A7_15_insecure;
import simplewebserver.application.A7_15.A7_15_secure;
import simplewebserver.application.A8_16.A8_16_insecure;
import simplewebserver.application.A8_16.A8_16_secure;
import simplewebserver.application.A8_17.A8_17_insecure;
import simplewebserver.application.A8_17.A8_17_secure;
import simplewebserver.application.A9_18.A9_18_insecure;
import simplewebserver.application.A9_18.A9_18_secure;
import simplewebserver.application.A9_19.A9_19_insecure;
import simplewebserver.application.A9_19.A9_19_mitm;
import simplewebserver.application.A9_19.A9_19_secure;
import simplewebserver.application.CSS_24.CSS_24_CSRFwithImageSiteA;
import simplewebserver.application.CSS_24.CSS_24_CSRFwithImageSiteA_Secure;
import simplewebserver.application.CSS_24.CSS_24_CSRFwithImageSiteB;

public class ExampleServer {

    /**
     * Takes all four servers because some scenarios span two of them. Either a page on serverA is
     * paired with a page on serverB, or a handler on mitmServer is given serverC.
     */
    private static void addApplications(SimpleWebServer serverA,
            SimpleWebServer serverB, SimpleWebServer serverC, SimpleWebServer mitmServer) {
        // A1.1
        serverA.addApplication(new SQLAppVulnerable(serverA));
        // Each application is constructed with the same server it is registered on, which it can
        // later reach through getServer.
        serverA.addApplication(new SQLAppSecure(serverA));
        // A1.2
        serverA.addApplication(new CmdEchoApp(serverA));
        serverA.addApplication(new SecureCmdEchoApp(serverA));
        // A2.3
        serverA.addApplication(new Stored_XSS(serverA));
        serverA.addApplication(new Stored_XSS_secure(serverA));
        // A2.4
        serverA.addApplication(new A2_4_insecure(serverA));
        serverA.addApplication(new A2_4_secure(serverA));
        // A3.5
        serverA.addApplication(new A3_5_insecure(serverA));
        serverA.addApplication(new A3_5_secure(serverA));
        // A3.6
        serverA.addApplication(new A3_6_insecure(serverA));
        serverA.addApplication(new A3_6_secure(serverA));
        // A3.25
        serverA.addApplication(new A3_25_insecure(serverA));
        serverA.addApplication(new A3_25_secure(serverA));
        // A4.7
        serverA.addApplication(new A4_7_insecure(serverA));
        serverA.addApplication(new A4_7_secure(serverA));
        // A4.8
        serverA.addApplication(new A4_8_insecure(serverA));
        serverA.addApplication(new A4_8_secure(serverA));
        // A5.9
        A5_9_CSRFwithImageSiteA app1 = new A5_9_CSRFwithImageSiteA(serverA);
        app1.init("127.0.0.1",8081);
        serverA.addApplication(app1);
        serverB.addApplication(new A5_9_CSRFwithImageSiteB(serverB));
        A5_9_CSRFwithImageSiteANonce app2 = new A5_9_CSRFwithImageSiteANonce(serverA);
        // Gets the same serverB address as app1, so both site A variants point at the one site B
        // application.
        app2.init("127.0.0.1",8081);
        serverA.addApplication(app2);
        // A5.10
        serverA.addApplication(new A5_10_insecure(serverA));
        serverA.addApplication(new A5_10_secure(serverA));
        // A6.11
        serverA.addApplication(new A6_11_insecure(serverA));
        serverA.addApplication(new A6_11_secure(serverA));
        // A6.12
        serverA.addApplication(new A6_12_insecure(serverA));
        serverA.addApplication(new A6_12_secure(serverA));
        // A7.13
        serverA.addApplication(new A7_13_insecure(serverA));
        serverA.addApplication(new A7_13_secure(serverA));
        // A7.14
        serverA.addApplication(new A7_14_insecure(serverA));
        serverA.addApplication(new A7_14_secure(serverA));
        // A7.15
        serverA.addApplication(new A7_15_insecure(serverA));
        serverA.addApplication(new A7_15_secure(serverA));
        // A8.16
        serverA.addApplication(new A8_16_insecure(serverA));
        serverA.addApplication(new A8_16_secure(serverA));
        // A8.17
        serverA.addApplication(new A8_17_insecure(serverA));
        serverA.addApplication(new A8_17_secure(serverA));
        // A9.18
        serverA.addApplication(new A9_18_insecure(serverA));
        serverA.addApplication(new A9_18_secure(serverA));
        // A9.19
        serverA.addApplication(new A9_19_insecure(serverA));
        serverA.addApplication(new A9_19_secure(serverA));
        // serverA hosts all three A9.19 handlers. The insecure and secure pair is registered on
        // serverC as well, with each instance built for the server that hosts it.
        serverA.addApplication(new A9_19_mitm(serverA));
        serverC.addApplication(new A9_19_insecure(serverC));
        serverC.addApplication(new A9_19_secure(serverC));
        // A10.20
        serverA.addApplication(new A10_20_insecure(serverA));
        serverA.addApplication(new A10_20_secure(serverA));
        // A10.21
        serverA.addApplication(new A10_21_insecure(serverA));
        serverA.addApplication(new A10_21_secure(serverA));
        // A23
        serverA.addApplication(new A23_insecure(serverA));
        serverA.addApplication(new A23_secure(serverA));
        // 24. CSRF with Image CSS CSRF injection site (Target A)
        CSS_24_CSRFwithImageSiteA app3 = new CSS_24_CSRFwithImageSiteA (serverA);
        // Uses the same serverB address as in A5.9. The matching site B handler for this scenario
        // is registered on serverB just below.
        app3.init("127.0.0.1",8081);
        serverA.addApplication(app3);
        serverB.addApplication(new CSS_24_CSRFwithImageSiteB (serverB));
        CSS_24_CSRFwithImageSiteA_Secure app4 = new CSS_24_CSRFwithImageSiteA_Secure (serverA);
        app4.init("127.0.0.1",8081);
        serverA.addApplication(app4);
        // 2.7 TLS man in the middle
        mitmServer.addApplication( new ManInTheMiddle( mitmServer, serverC));
    }

    public static void main(String[] args) {

        // These stay null unless at least three arguments are given. Null values are passed to
        // serverA.init unchanged, the same values serverB always receives.
        String keystoreName = null;
        String keystorePass = null;
        String keyPass = null;

        SimpleWebServer serverA = new SimpleWebServer();

        serverA.setIP("127.0.0.1");
        serverA.setPort(8080);

        SimpleWebServer serverB = new SimpleWebServer();

        serverB.setIP("127.0.0.1");
        serverB.setPort(8081);

        // The first three arguments are the key store file, the key store password and the key
        // password. With fewer than three arguments, none of them is read.
        if (args.length > 2) {
            keystoreName = args[0];
            keystorePass = args[1];
            keyPass = args[2];
        }

        SimpleWebServer serverC = new SimpleWebServer();

        serverC.setIP("127.0.0.1");
        // Each server needs its own port on the shared loopback address: 8080, 8081, 8082 and
        // 8889.
        serverC.setPort(8082);
        
        SimpleWebServer mitmServer = new SimpleWebServer();
        
        mitmServer.setIP("127.0.0.1");
        mitmServer.setPort(8889);


        try {

            addApplications(serverA, serverB, serverC, mitmServer);

            // init runs only after addApplications has finished. serverC and mitmServer load fixed
            // but different key store files, while serverA's settings come from the command line.
            serverA.init(keystoreName, keystorePass, keyPass);
            serverB.init(null, null, null);
            serverC.init("serverCTLSCert.jks", "passwordStore", "passwordKey");
            mitmServer.init("fakeTLSCert.jks", "passwordStore", "passwordKey");
            
            System.out.println("Starting  first webserver on " + serverA);
            System.out.println("Starting second webserver on " + serverB);
            System.out.println("Starting  third webserver on " + serverC);
            System.out.println("Starting   MitM webserver on " + mitmServer);
            // All four servers are started before any join, so they run at the same time. Joining
            // in order then blocks main until each one has finished.
            serverA.start();
            serverB.start();
            serverC.start();
            mitmServer.start();
            serverA.join();
            serverB.join();
            serverC.join();
            mitmServer.join();    
            
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(1);
        } catch (InterruptedException e) {

        }

    }

}
