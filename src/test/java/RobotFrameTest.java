/*
 * Drives one RobotFrame's menu items on robots that robot() appends to Main's shared list, so each
 * test uses names no other test uses. press serves items that open no dialog; click followed by
 * Dialogs.answer serves items that open one, where button 0 accepts and button 1 declines.
 * assertPose checks both the Robot's limb flags and the image and offset its RobotPanel holds for
 * each limb.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The robot window's jobs, each through the window's own menu items on robots from Main's list.
 */
public class RobotFrameTest
{
    /**
     * A new boolean array is all false, so this is the pose with every limb lowered.
     */
    private static final boolean[] ABBASSATO = new boolean[4];
    
    @Test
    public void modificaMovesOnlyThisWindowsRobot() throws Exception
    {
        Robot uno = robot("Uno"), due = robot("Due");
        RobotFrame frame = uno.robotFrame;
        // Rows follow assertPose's order (right arm, left arm, right leg, left leg), and columns
        // are raise, lower and toggle.
        JMenuItem[][] limbs = {
            {frame.raonMenuItem, frame.raoffMenuItem, frame.rachangeMenuItem},
            {frame.laonMenuItem, frame.laoffMenuItem, frame.lachangeMenuItem},
            {frame.rlonMenuItem, frame.rloffMenuItem, frame.rlchangeMenuItem},
            {frame.llonMenuItem, frame.lloffMenuItem, frame.llchangeMenuItem}};
        
        // For each limb: raise it and check that only this limb of uno changed and due stayed
        // lowered, toggle twice to test both directions, then lower it so the next limb starts
        // from all lowered.
        for(int limb = 0; limb < 4; limb++)
        {
            boolean[] alzato = new boolean[4];
            alzato[limb] = true;
            Dialogs.press(limbs[limb][0]);
            assertPose(uno, alzato);
            assertPose(due, ABBASSATO);
            Dialogs.press(limbs[limb][2]);
            assertPose(uno, ABBASSATO);
            Dialogs.press(limbs[limb][2]);
            assertPose(uno, alzato);
            Dialogs.press(limbs[limb][1]);
            assertPose(uno, ABBASSATO);
        }
    }
    
    @Test
    public void cambiaNomeRenamesRobotTitleAndPanel() throws Exception
    {
        Robot robot = robot("Quattro");
        Dialogs.click(robot.robotFrame.rinomina);
        // The rename dialog offers the current name as its default.
        assertEquals("Quattro", Dialogs.answer("Tre", 0).getInitialSelectionValue());
        assertEquals("Tre", robot.getName());
        assertEquals("Tre", robot.robotFrame.getTitle());
        assertEquals("Tre", robot.robotFrame.robotPanel.nomeRobot);
        // getRobot matches on getName, so the renamed robot is found under its new name.
        assertEquals(robot, Main.list.getRobot("Tre"));
        Dialogs.press(robot.robotFrame.rlonMenuItem);
        // Menu items still act on the renamed robot, and only its right leg goes up.
        assertPose(robot, false, false, true, false);
        
        Dialogs.click(robot.robotFrame.rinomina);
        Dialogs.answer("Cinque", 1);
        assertEquals("Tre", robot.getName());
        assertEquals("Tre", robot.robotFrame.getTitle());
    }
    
    @Test
    public void duplicaCopiesPoseIntoNewWindow() throws Exception
    {
        Robot robot = robot("Sei");
        Dialogs.press(robot.robotFrame.raonMenuItem);
        Dialogs.press(robot.robotFrame.llonMenuItem);
        Dialogs.click(robot.robotFrame.duplica);
        // The first copy is offered the name "Sei #1"; after accepting, the copy is the list's
        // tail and has the same pose, right arm and left leg raised.
        assertEquals("Sei #1", Dialogs.answer(null, 0).getInitialSelectionValue());
        Robot copia = Main.list.ultimoRobot;
        assertEquals("Sei #1", copia.robotFrame.getTitle());
        assertTrue(copia.robotFrame.isShowing());
        assertPose(copia, true, false, false, true);
        
        Dialogs.click(robot.robotFrame.duplica);
        // Declining appends no robot, yet the next offer is "#3", so the suffix rises on each
        // request whatever the answer.
        assertEquals("Sei #2", Dialogs.answer(null, 1).getInitialSelectionValue());
        assertEquals(copia, Main.list.ultimoRobot);
        Dialogs.click(robot.robotFrame.duplica);
        assertEquals("Sei #3", Dialogs.answer(null, 1).getInitialSelectionValue());
    }
    
    @Test
    public void eliminaAndCloseButtonRemoveOnSiOnly() throws Exception
    {
        Robot[] robots = {robot("Sette"), robot("Otto")};
        RobotFrame otto = robots[1].robotFrame;
        // The two ways to ask for removal are the Elimina item on the first robot and a
        // window-closing event on the second robot's window; both are queued because each opens a
        // modal dialog.
        Runnable[] asks = {robots[0].robotFrame.elimina::doClick,
            () -> otto.dispatchEvent(new WindowEvent(otto, WindowEvent.WINDOW_CLOSING))};
        
        for(int k = 0; k < 2; k++)
        {
            SwingUtilities.invokeLater(asks[k]);
            // Button 1 declines, so the robot stays in the list and its window stays shown.
            Dialogs.answer(null, 1);
            assertEquals(robots[k], Main.list.getRobot(robots[k].getName()));
            assertTrue(robots[k].robotFrame.isShowing());
            SwingUtilities.invokeLater(asks[k]);
            // Button 0 removes the robot from the list and disposes its window, so the window is
            // no longer displayable.
            Dialogs.answer(null, 0);
            assertNull(Main.list.getRobot(robots[k].getName()));
            assertFalse(robots[k].robotFrame.isDisplayable());
        }
    }
    
    @Test
    public void birraShowsItsSevenDialogsInOrder() throws Exception
    {
        // Birra opens seven dialogs one after another; each answer returns once the next step has
        // run, so the loop checks five images in order and then two messages.
        Dialogs.click(robot("Nove").robotFrame.birra);
        
        for(String image : new String[]{"birra5.gif", "birra1.jpg", "birra2.jpg", "birra3.jpg", "birra4.jpg"})
            assertTrue(((ImageIcon) Dialogs.answer(null, 0).getIcon()).getDescription().endsWith("img/" + image));
        
        assertEquals("Che bevuta!", Dialogs.answer(null, 0).getMessage());
        assertEquals("Buuuuuuurp!", Dialogs.answer(null, 0).getMessage());
    }
    
    @Test
    public void ballaDancesBackToStartAndStops() throws Exception
    {
        Robot dieci = robot("Dieci"), quindici = robot("Quindici");
        // Raising the right leg first checks that the dance ends with every limb lowered, not
        // merely the limbs it moved.
        Dialogs.press(dieci.robotFrame.rlonMenuItem);
        Dialogs.click(dieci.robotFrame.balla);
        // The second dance starts while the first is still going.
        Thread.sleep(1000);
        Dialogs.click(quindici.robotFrame.balla);
        
        // Dieci's dialogs are expected first because its dance started a second earlier.
        for(Robot robot : new Robot[]{dieci, quindici})
        {
            assertEquals("Cha fatica!", Dialogs.answer(null, 0).getMessage());
            assertEquals(robot.getName() + " \u00e8 tornato alla posizione di partenza", Dialogs.answer(null, 0).getMessage());
            
            // The timer may still be running just after the last dialog, so this waits up to 40 ×
            // 50 ms = 2 s before asserting that it stopped.
            for(int tries = 0; tries < 40 && robot.robotFrame.timer.isRunning(); tries++)
                Thread.sleep(50);
            
            assertFalse(robot.robotFrame.timer.isRunning());
            assertPose(robot, ABBASSATO);
        }
    }
    
    @Test
    public void esplodiRemovesOnlyThisRobot() throws Exception
    {
        // Dodici is the list's tail, and blowing it up must leave Undici both in the list and
        // showing.
        Robot undici = robot("Undici"), dodici = robot("Dodici");
        Dialogs.click(dodici.robotFrame.esplodi);
        assertTrue(((ImageIcon) Dialogs.answer(null, 0).getIcon()).getDescription().endsWith("img/boom.png"));
        assertEquals("Dodici si \u00e8 autodistrutto!", Dialogs.answer(null, 0).getMessage());
        assertNull(Main.list.getRobot("Dodici"));
        assertFalse(dodici.robotFrame.isDisplayable());
        assertEquals(undici, Main.list.getRobot("Undici"));
        assertTrue(undici.robotFrame.isShowing());
    }
    
    @Test
    public void informazioniListsEachLimb() throws Exception
    {
        Robot robot = robot("Tredici");
        Dialogs.press(robot.robotFrame.raonMenuItem);
        Dialogs.press(robot.robotFrame.llonMenuItem);
        Dialogs.click(robot.robotFrame.informazioni);
        // With the right arm and left leg raised, those two lines read alzato and alzata and the
        // others read lowered.
        assertEquals("Tredici:\n\nBraccio destro: alzato\nBraccio sinistro: abbassato\nGamba destra: abbassata\nGamba sinistra: alzata\n",
                Dialogs.answer(null, 0).getMessage());
    }
    
    /**
     * Creates a robot in Main's list, as File > Nuovo Robot does.
     */
    private static Robot robot(String name) throws Exception
    {
        // newRobot builds a window, so it runs on the event thread, and invokeAndWait has the
        // robot in the list before the lookup; getRobot returns the first match, so a name reused
        // across tests would find the older robot.
        SwingUtilities.invokeAndWait(() -> Main.list.newRobot(name));
        return Main.list.getRobot(name);
    }
    
    /**
     * Asserts the robot's right arm, left arm, right leg and left leg, and that its panel draws
     * each raised or lowered image at its offset.
     */
    private static void assertPose(Robot robot, boolean... pose)
    {
        RobotPanel panel = robot.robotFrame.robotPanel;
        // Flags are read in the order right arm, left arm, right leg, left leg, matching the limbs
        // table above.
        assertArrayEquals(pose, new boolean[]{robot.getRA(), robot.getLA(), robot.getRL(), robot.getLL()});
        ImageIcon[] icons = {panel.ra, panel.la, panel.rl, panel.ll};
        int[] y = {panel.ray, panel.lay, panel.rly, panel.lly};
        // Expected y offset for each limb when raised and when lowered; for example, the right arm
        // is drawn at 128 when raised and at 248 when lowered.
        int[] alzato = {128, 118, 356, 363}, abbassato = {248, 242, 367, 367};
        
        for(int limb = 0; limb < 4; limb++)
        {
            // Each limb's icon description must end in on.gif when raised and off.gif when
            // lowered.
            assertTrue(icons[limb].getDescription().endsWith(pose[limb] ? "on.gif" : "off.gif"));
            assertEquals(pose[limb] ? alzato[limb] : abbassato[limb], y[limb]);
        }
    }
}
