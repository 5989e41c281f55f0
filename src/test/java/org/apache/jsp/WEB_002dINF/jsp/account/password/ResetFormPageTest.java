/*
 * Starts an embedded Jetty server on a free loopback port, serving the web application plus a test
 * servlet that forwards to the page, then fetches rendered pages over HTTP and checks their markup
 * by substring. Direct requests to /rp show the page on its own; requests to /caller show it with
 * the request attributes a forwarding caller sets. The one server is shared by every test, so
 * start runs before the first test and stop after the last.
 */
package org.apache.jsp.WEB_002dINF.jsp.account.password;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jscape.inet.mft.transport.web.common.ResponseResult;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.nio.SelectChannelConnector;
import org.mortbay.jetty.webapp.WebAppContext;

/**
 * Serves src/main/webapp in Jetty 6 as `mvn jetty:run` does, and reads the password reset page
 * that web.xml maps at /rp.
 */
public class ResetFormPageTest {

  private static Server server;
  private static String base;

  /**
   * Plays the caller that forwards to the page: it hands over the request attributes that the
   * page reads, taken from its own parameters.
   */
  public static class CallerServlet extends HttpServlet {
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response)
        throws ServletException, IOException {
      // Boolean.valueOf of a missing parameter is false, so only domain=true switches to the
      // domain logo.
      request.setAttribute("useDomainLogo", Boolean.valueOf(request.getParameter("domain")));
      final String message = request.getParameter("message");
      if (message != null) {
        // A result is set only when a message is given, so otherwise the page gets no banner; any
        // success value other than true, case ignored, makes a failed result.
        request.setAttribute("responseResult", new ResponseResult(Boolean.parseBoolean(request.getParameter("success")), message));
      }
      // Forwarding keeps the same request object, so the attributes set above reach the page.
      request.getRequestDispatcher("/rp").forward(request, response);
    }
  }

  @BeforeClass
  public static void start() throws Exception {
    server = new Server();
    final SelectChannelConnector connector = new SelectChannelConnector();
    connector.setHost("127.0.0.1");
    // Port 0 lets the system pick a free port; the real port is read back after start.
    connector.setPort(0);
    server.addConnector(connector);
    final WebAppContext context = new WebAppContext("src/main/webapp", "/");
    // Registers the test servlet next to the mappings the application declares in web.xml.
    context.addServlet(CallerServlet.class, "/caller");
    server.setHandler(context);
    server.start();
    base = "http://127.0.0.1:" + connector.getLocalPort();
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
  }

  private static String get(final String path) throws IOException {
    try (InputStream in = new URL(base + path).openStream()) {
      // Reads the whole body as UTF-8; an error status makes openStream throw, which fails the
      // test.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  @Test
  public void rendersEveryPartOfTheForm() throws IOException {
    final String page = get("/rp?c=abc123&continue=/home");
    assertTrue(page, page.contains("<title>Account</title>"));
    assertTrue(page, page.contains("<h1>Reset Password</h1>"));
    // The form action is written as given, without the context path.
    assertTrue(page, page.contains("<form method=\"post\" action=\"rp\">"));
    assertTrue(page, page.contains("<input type=\"hidden\" id=\"c\" name=\"c\" value=\"abc123\"/>"));
    assertTrue(page, page.contains("<input type=\"hidden\" id=\"continue\" name=\"continue\" value=\"/home\"/>"));
    assertTrue(page, page.contains("<tr><td><label for=\"password\">New password:</label></td><td>"
        + "<input type=\"password\" id=\"password\" name=\"password\" required=\"required\" maxlength=\"50\" size=\"25\"/></td></tr>"));
    assertTrue(page, page.contains("<tr><td><label for=\"confirmpwd\">Confirm password:</label></td><td>"
        + "<input type=\"password\" id=\"confirmpwd\" name=\"confirmpwd\" required=\"required\" maxlength=\"50\" size=\"25\"/></td></tr>"));
    assertTrue(page, page.contains("<input type=\"submit\" id=\"reset\" name=\"reset\" value=\"Save\"/>&nbsp;"));
    // The empty formnovalidate value shows a dynamic attribute passed through the input tag as
    // given.
    assertTrue(page, page.contains("<input type=\"submit\" id=\"cancel\" name=\"cancel\" value=\"Cancel\" formnovalidate=\"\"/>"));
    // The context sits at /, whose context path is empty, so the link href is just / and the image
    // src just /img/logo.gif.
    assertTrue(page, page.contains("<a href=\"/\"><img src=\"/img/logo.gif\" alt=\"Account\" title=\"Account\" id=\"logo\"/></a>"));
    assertTrue(page, page.contains("<link rel=\"stylesheet\" type=\"text/css\" href=\"/css/login.css\"/>"));
    // No caller set a result, so the banner tag writes nothing at all.
    assertFalse(page, page.contains("class=\"result"));
    assertTrue(page, page.endsWith("</html>"));
  }

  @Test
  public void hiddenFieldsAreEmptyWithoutParametersAndEscaped() throws IOException {
    final String empty = get("/rp");
    assertTrue(empty, empty.contains("name=\"c\" value=\"\"/>"));
    assertTrue(empty, empty.contains("name=\"continue\" value=\"\"/>"));
    // %22%3E%3C decodes to a quote, a greater-than and a less-than sign, which escapeXml turns
    // into &#034;, &gt; and &lt;.
    final String quoted = get("/rp?c=a%22%3E%3Cb");
    assertTrue(quoted, quoted.contains("name=\"c\" value=\"a&#034;&gt;&lt;b\"/>"));
  }

  @Test
  public void forwardingCallerChoosesTheDomainLogo() throws IOException {
    final String page = get("/caller?domain=true");
    assertTrue(page, page.contains("<img src=\"/img/domain/logo.gif\" alt=\"Home\" title=\"Home\" id=\"logo\"/>"));
    assertFalse(page, page.contains("/img/logo.gif"));
  }

  @Test
  public void resultBannerShowsTheErrorTitleOnlyOnFailure() throws IOException {
    // success=false gives a failed result, so the banner is headed by the Error title and the
    // message follows the line break.
    final String failed = get("/caller?success=false&message=Passwords+do+not+match");
    assertTrue(failed, failed.contains("<div class=\"result error\"><strong>Error</strong><br/>Passwords do not match</div>"));
    final String saved = get("/caller?success=true&message=Password+saved");
    assertTrue(saved, saved.contains("<div class=\"result success\">Password saved</div>"));
    assertFalse(saved, saved.contains("<strong>Error</strong>"));
  }
}
