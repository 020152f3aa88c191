/*
 * Builds the main window's menu bar and handles its three items: Esci ends the program,
 * Informazioni shows a message box, and Nuovo Robot asks for a name and, unless cancelled, passes
 * it to main.list.newRobot. The constructor creates the shared Listener and a new Main, wires each
 * item to that listener, and places the File and ? menus in the bar.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class Frame extends JFrame
{
    /**
     * These fields are static but are assigned through this in the constructor, so each new Frame
     * replaces the listener and Main seen by every instance.
     */
    public static Listener listener;
    public static Main main;
    public static JMenuBar barraMenu = new JMenuBar();
    public static JMenu info = new JMenu("?");
    public static JMenu file = new JMenu("File");
    public static JMenuItem informazioni = new JMenuItem("Informazioni");
    public static JMenuItem exit = new JMenuItem("Esci");
    public static JMenuItem nuovo = new JMenuItem("Nuovo Robot");
    
    public Frame()
    {
        super("Robottino versione 4.1");
        
        this.listener = new Listener();
        this.main = new Main();
        
        this.exit.addActionListener(listener);
        this.exit.setMnemonic('E');
            
        this.informazioni.addActionListener(listener);
        this.informazioni.setMnemonic('I');
        
        this.nuovo.addActionListener(listener);
        this.nuovo.setMnemonic('N');
        
        this.file.add(this.exit);
        this.file.add(this.nuovo);
        this.file.setMnemonic('F');
        
        this.info.add(this.informazioni);
        this.info.setMnemonic('?');
        
        this.barraMenu.add(this.file);
        this.barraMenu.add(this.info);
        
        this.setJMenuBar(this.barraMenu);
    }
    
    public class Listener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            if(e.getSource() == exit)
            {
                System.exit(0);
            }
            
            else if(e.getSource() == informazioni)
            {
                JOptionPane.showMessageDialog(main.frame, "info", "Robottino v4.1 - Informazioni", JOptionPane.INFORMATION_MESSAGE);
            }
            
            else if(e.getSource() == nuovo)
            {
                // The counter is raised before the dialog opens, so with main.robots at 2 the
                // proposed name is Robot 3; the counter stays raised even if the dialog is
                // cancelled.
                String string = JOptionPane.showInputDialog(main.frame, "Inserire il nome del nuovo robottino:", "Robot "+ ++main.robots);
                
                // Cancel returns null, so no robot is created.
                if(string != null)
                    main.list.newRobot(string);
            }
        }
    }
}
