/*
 * Tests the list's linking rules on a fresh RobotList put in Main.list before each test, holding
 * Uno, Due and Tre appended in that order, with Due built through the constructor that takes limb
 * positions. The links are read directly through primoRobot, ultimoRobot, precedenteRobot and
 * getNext, so a deletion is checked from both sides.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the robot list: appending at the tail with both links, lookup and unlinking.
 */
public class RobotListTest
{
    private Robot uno, due, tre;
    
    @Before
    public void threeRobots() throws Exception
    {
        // newRobot builds robot windows, so it runs on the event thread; replacing Main.list means
        // lookups see only these three robots, not those left by other tests.
        SwingUtilities.invokeAndWait(() ->
        {
            Main.list = new RobotList();
            Main.list.newRobot("Uno");
            // The arguments are leftArm, rightArm, leftLeg, rightLeg, so Due starts with its left
            // arm and right leg raised.
            Main.list.newRobot(true, false, false, true, "Due");
            Main.list.newRobot("Tre");
        });
        this.uno = Main.list.getRobot("Uno");
        this.due = Main.list.getRobot("Due");
        this.tre = Main.list.getRobot("Tre");
    }
    
    @Test
    public void appendsAtTailWithBothLinks()
    {
        assertEquals(this.uno, Main.list.primoRobot);
        assertEquals(this.tre, Main.list.ultimoRobot);
        assertNull(this.uno.precedenteRobot);
        assertEquals(this.due, this.uno.getNext());
        assertEquals(this.uno, this.due.precedenteRobot);
        assertEquals(this.tre, this.due.getNext());
        assertEquals(this.due, this.tre.precedenteRobot);
        assertNull(this.tre.getNext());
        assertTrue(this.due.getLA() && this.due.getRL() && !this.due.getRA() && !this.due.getLL());
    }
    
    @Test
    public void getRobotGivesNullForUnknownName()
    {
        assertNull(Main.list.getRobot("Quattro"));
    }
    
    @Test
    public void deletesMiddleFirstLastAndOnly() throws Exception
    {
        // Deleting the middle robot joins its neighbours in both directions.
        Main.list.deleteRobot("Due");
        assertEquals(this.tre, this.uno.getNext());
        assertEquals(this.uno, this.tre.precedenteRobot);
        
        // Deleting the head moves primoRobot and clears the new head's previous link.
        Main.list.deleteRobot("Uno");
        assertEquals(this.tre, Main.list.primoRobot);
        assertNull(this.tre.precedenteRobot);
        
        // Quattro is appended so that removing the tail can be tested while another robot remains.
        SwingUtilities.invokeAndWait(() -> Main.list.newRobot("Quattro"));
        Main.list.deleteRobot("Quattro");
        assertEquals(this.tre, Main.list.ultimoRobot);
        assertNull(this.tre.getNext());
        
        // Deleting the only robot leaves both ends null.
        Main.list.deleteRobot("Tre");
        assertNull(Main.list.primoRobot);
        assertNull(Main.list.ultimoRobot);
        assertNull(Main.list.getRobot("Tre"));
    }
    
    @Test
    public void deletingUnknownNameChangesNothing()
    {
        // An unknown name makes deleteRobot return before touching any link.
        Main.list.deleteRobot("Quattro");
        assertEquals(this.uno, Main.list.primoRobot);
        assertEquals(this.due, this.uno.getNext());
        assertEquals(this.tre, this.due.getNext());
        assertEquals(this.tre, Main.list.ultimoRobot);
    }
}
