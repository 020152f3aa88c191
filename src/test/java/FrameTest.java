/*
 * Tests the main window through Main's static state, starting the program once and driving Frame's
 * static menu items through Dialogs, which clicks an item and then answers the modal dialog it
 * opens. Tests that end the program cannot do so inside the test JVM, so exitStatus starts this
 * same class as a child JVM that ends itself, and reads its exit code. All tests share Main.robots
 * and Main.list, so expected names are built from the counter as it stands.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main window's jobs: start, Nuovo Robot, Esci and Informazioni.
 */
public class FrameTest
{
    /**
     * Starts the program as Main does, once, since Frame's menus are static.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        // invokeAndWait makes Main.frame exist and show before any test reads it, and keeps Swing
        // work on the event thread.
        SwingUtilities.invokeAndWait(() -> Main.main(new String[0]));
    }
    
    @Test
    public void startShowsMainWindowAndClosingEndsProgram() throws Exception
    {
        assertTrue(Main.frame.isShowing());
        assertEquals("Robottino versione 4.1", Main.frame.getTitle());
        assertEquals("File", Main.frame.getJMenuBar().getMenu(0).getText());
        assertEquals("?", Main.frame.getJMenuBar().getMenu(1).getText());
        // Main sets EXIT_ON_CLOSE, and the close button is expected to end the program with status
        // 0.
        assertEquals(0, exitStatus("close"));
    }
    
    @Test
    public void nuovoRobotAddsNamedRobotInItsWindowAndCancelAddsNone() throws Exception
    {
        // Other tests may already have added robots, so the offered name comes from the current
        // count; with robots at 2 the dialog must offer "Robot 3".
        int robots = Main.robots;
        Dialogs.click(Frame.nuovo);
        // A null text keeps the offered name, and button 0 accepts it.
        assertEquals("Robot " + (robots + 1), Dialogs.answer(null, 0).getInitialSelectionValue());
        Robot robot = Main.list.ultimoRobot;
        assertEquals("Robot " + (robots + 1), robot.getName());
        assertEquals(robot.getName(), robot.robotFrame.getTitle());
        assertTrue(robot.robotFrame.isShowing());
        assertEquals(350, robot.robotFrame.getWidth());
        assertEquals(600, robot.robotFrame.getHeight());
        assertFalse(robot.getLA() || robot.getRA() || robot.getLL() || robot.getRL());
        
        Dialogs.click(Frame.nuovo);
        // Typed text replaces the offered name, yet the count still rose, so the next offer is
        // robots + 2.
        assertEquals("Robot " + (robots + 2), Dialogs.answer("Beta", 0).getInitialSelectionValue());
        assertEquals("Beta", Main.list.ultimoRobot.getName());
        assertEquals(robot, Main.list.ultimoRobot.precedenteRobot);
        
        Dialogs.click(Frame.nuovo);
        // Button 1 cancels, so no robot is appended and the tail is still Beta.
        Dialogs.answer("Gamma", 1);
        assertEquals("Beta", Main.list.ultimoRobot.getName());
    }
    
    @Test
    public void esciEndsProgram() throws Exception
    {
        assertEquals(0, exitStatus("esci"));
    }
    
    @Test
    public void informazioniOpensItsDialog() throws Exception
    {
        Dialogs.click(Frame.informazioni);
        Dialogs.answer(null, 0);
        assertEquals("Robottino v4.1 - Informazioni", Dialogs.titolo);
    }
    
    /**
     * Starts the program in a child JVM, ends it by Esci or by the close button, and returns its
     * exit status.
     */
    private static int exitStatus(String how) throws Exception
    {
        // Runs this class as the child's main class on the same class path, with how as its only
        // argument; inheritIO sends the child's output to the test's.
        Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "FrameTest", how).inheritIO().start();
        boolean ended = child.waitFor(30, TimeUnit.SECONDS);
        child.destroyForcibly();
        // The assert comes before exitValue because exitValue throws on a process that has not
        // ended.
        assertTrue(ended);
        return child.exitValue();
    }
    
    /**
     * The child JVM: starts Main, then clicks Esci or closes the main window.
     */
    public static void main(String[] args) throws Exception
    {
        Main.main(args);
        SwingUtilities.invokeLater(() ->
        {
            // Any argument other than "esci" sends a window-closing event, as the close button
            // would.
            if(args[0].equals("esci"))
                Frame.exit.doClick();
            
            else
                Main.frame.dispatchEvent(new WindowEvent(Main.frame, WindowEvent.WINDOW_CLOSING));
        });
    }
}
